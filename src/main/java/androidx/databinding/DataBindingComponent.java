package androidx.databinding;

/**
 * The component type that the data binding build normally generates. The app binds through no
 * component-scoped adapters, so it declares none.
 */
public interface DataBindingComponent {
}
