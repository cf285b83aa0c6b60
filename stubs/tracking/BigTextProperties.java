// Stand-in for the marketing SDK (a vendor SDK no registry serves, its service is not rebuilt): the properties of a local push.
package tracking;

public class BigTextProperties {}
