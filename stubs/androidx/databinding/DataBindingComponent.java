// Stand-in for the androidx.databinding.DataBindingComponent interface that the data-binding compiler generates into
// an app (it is in no AAR; the runtime's DataBinderMapper names it). The app declares no binding adapters that need
// an instance, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
