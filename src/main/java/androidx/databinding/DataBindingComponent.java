package androidx.databinding;

/** The binding component type DataBindingUtil names (generated per app by the Android Gradle plugin); the app's layouts use no binding adapters that need one. */
public interface DataBindingComponent {
}
