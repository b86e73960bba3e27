// Stand-in for androidx.databinding's runtime (databinding-runtime, not served): the component
// that generated bindings receive. The app sets no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
