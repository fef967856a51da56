package androidx.databinding;

/** The component the data binding compiler generates for each app; this app's adapters need none. */
public interface DataBindingComponent {
}
