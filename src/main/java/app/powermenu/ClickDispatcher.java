package app.powermenu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

// Shared OnClickListener. For PowerMenuAdapter rows it forwards the click to the list's
// item click listener with the header offset applied; for the dots indicators it moves
// the pager to the clicked dot.
public final class ClickDispatcher implements View.OnClickListener {

    // 0 = PowerMenuAdapter row
    // 1 = DotsIndicator dot
    // any other value = WormDotsIndicator dot
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The target must match kind: a PowerMenuAdapter for 0, a DotsIndicator for 1, a
     * WormDotsIndicator otherwise. A mismatch throws ClassCastException at click time.
     */
    public ClickDispatcher(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0: {
                PowerMenuAdapter<?> adapter = (PowerMenuAdapter<?>) target;
                // PowerMenuAdapter only creates a kind-0 dispatcher while the list has an item
                // click listener, so the listener is not null-checked here.
                AdapterView.OnItemClickListener listener = adapter.listView.getOnItemClickListener();
                // The position passed includes header rows, while the id is the raw adapter
                // position. For example, with 2 headers, row 3 reports position 5 and id 3.
                listener.onItemClick(
                        adapter.listView,
                        view,
                        adapter.listView.getHeaderViewsCount() + position,
                        position
                );
                break;
            }

            case 1: {
                int index = position;
                DotsIndicator dotsIndicator = (DotsIndicator) target;
                // While the dots are not clickable, the click is dropped.
                if (!dotsIndicator.getDotsClickable()) {
                    return;
                }
                BaseDotsIndicator.Pager pager = dotsIndicator.getPager();
                // A missing pager counts as zero pages, so the index is rejected before the pager
                // is used.
                if (index < (pager == null ? 0 : pager.getCount())) {
                    BaseDotsIndicator.Pager currentPager = dotsIndicator.getPager();
                    currentPager.setCurrentItem(index, true);
                    return;
                }
                return;
            }

            default: {
                int index = position;
                WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) target;
                if (!wormDotsIndicator.getDotsClickable()) {
                    return;
                }
                BaseDotsIndicator.Pager pager = wormDotsIndicator.getPager();
                // Same rule as above: only indices below the pager's page count move the pager.
                if (index < (pager == null ? 0 : pager.getCount())) {
                    BaseDotsIndicator.Pager currentPager = wormDotsIndicator.getPager();
                    currentPager.setCurrentItem(index, true);
                    return;
                }
                return;
            }
        }
    }
}
