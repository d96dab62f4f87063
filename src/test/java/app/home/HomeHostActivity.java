/*
 * Hosts HomeFragment alone so tests reach it through the public home field; the remaining
 * BaseActivity hooks do nothing.
 */
package app.home;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;

/** Test host: a BaseActivity that shows HomeFragment, as MainActivity's first tab does. */
public class HomeHostActivity extends BaseActivity<ViewBinding> {
    public HomeFragment home;

    @Override
    public ViewBinding createBinding() {
        FrameLayout frame = new FrameLayout(this);
        // The frame's id gives the fragment transaction a container, and the lambda binding
        // returns the frame as its root.
        frame.setId(android.R.id.custom);
        return () -> frame;
    }

    @Override
    public void setupViews() {
        home = new HomeFragment();
        // commitNow adds the fragment at once, so its views exist when the activity's setup
        // returns.
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, home).commitNow();
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void setupData() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
