package android.databinding;

/**
 * The component handed to every binding. The layouts bind no adapters of their own, so it has no
 * members.
 */
public interface DataBindingComponent {
}
