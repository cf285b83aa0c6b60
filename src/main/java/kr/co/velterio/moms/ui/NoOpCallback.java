/*
 * An empty implementation of SubscriptionListener that declares no members of its own.
 */
package kr.co.velterio.moms.ui;

import tracking.SubscriptionListener;

public final class NoOpCallback implements SubscriptionListener {
}
