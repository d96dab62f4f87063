/*
 * Minimal BaseActivity that hosts MonthReportFragment alone: its binding is a single FrameLayout,
 * and setupData adds the fragment into it at once, so tests can reach the fragment's views after
 * setup.
 */
package app.report;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;

/** Test host: a BaseActivity holding the Report tab, as MainActivity does. */
public class ReportHostActivity extends BaseActivity<ViewBinding> {
    public final MonthReportFragment fragment = new MonthReportFragment();
    private FrameLayout container;

    @Override
    public ViewBinding createBinding() {
        // The null check makes repeated calls return the same container, so setupData adds the
        // fragment to the view the binding returned; the id is set because fragment transactions
        // target their container by id.
        if (container == null) {
            container = new FrameLayout(this);
            container.setId(0x7f7f0001);
        }
        return () -> container;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void setupData() {
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
