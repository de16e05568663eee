package androidx.databinding;

/**
 * The app's binding component. No binding adapter of the app's is an instance method, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
