// Stand-in for androidx.databinding (the runtime is served by no registry here). The databinding
// compiler generates this interface with one getter per instance binding adapter; the app's
// adapters are all static, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
