package app.menu;

/** A menu shown from an app bar. */
public class ActionMenu {
}
