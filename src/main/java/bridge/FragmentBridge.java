package bridge;

/** Marks the host app's tab fragments (BaseFragment). */
public interface FragmentBridge {
}
