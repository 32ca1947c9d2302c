package androidx.databinding;

/**
 * The app's binding component, which data binding generates per app with a getter for each class
 * of instance binding adapters. The app's layouts use only static adapters, so it has none.
 */
public interface DataBindingComponent {
}
