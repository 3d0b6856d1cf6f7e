package androidx.databinding;

/**
 * The app's binding component, which the data-binding build step generates for every app that uses
 * data binding (this build has no such step). The app has no binding adapters that need an
 * instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
