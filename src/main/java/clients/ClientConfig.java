package clients;

/**
 * Settings a service client is built with; the clients here need none of their own.
 */
public final class ClientConfig {
}
