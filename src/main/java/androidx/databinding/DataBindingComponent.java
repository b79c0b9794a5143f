package androidx.databinding;

/**
 * Holder for custom binding adapters that are instance methods. This app declares none, so the
 * interface stays empty and every binding receives a null component.
 */
public interface DataBindingComponent {
}
