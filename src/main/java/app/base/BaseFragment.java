/*
 * Base for fragments hosted by a BaseActivity that build their views through a view binding.
 * onAttach and onCreate keep the host in listener and activity, and onCreateView asks the subclass
 * for its binding. onViewCreated then calls initViews, followed by initData with the fragment
 * arguments. The binding field is set only between onCreateView and onDestroyView, so subclass
 * code that touches it must run inside that window.
 */
package app.base;

import androidx.viewbinding.ViewBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ads2.AdManager;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    /**
     * Created in the constructor so that registration comes before the fragment is created, as
     * activity-result registration requires.
     */
    public final ActivityResultHelper<Intent, ActivityResult> resultLauncher;
    public final String tag;
    public T binding;
    public BaseActivity listener;
    public BaseActivity activity;

    public BaseFragment() {
        this.tag = getClass().getSimpleName();
        this.resultLauncher =
                new ActivityResultHelper<>(this, new ActivityResultContracts.StartActivityForResult());
    }

    /**
     * Asks the host to show an interstitial ad with the given close callback. Before attachment to
     * a BaseActivity, listener is null, nothing happens and the callback never runs.
     */
    public final void sendEvent(AdManager.AdClosedCallback adClosedCallback) {
        if (listener != null) {
            listener.showInterstitialAd(adClosedCallback);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            listener = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity; any other host fails here during onCreate.
        if (getActivity() instanceof BaseActivity) {
        } else {
            throw new RuntimeException("Please implement " + BaseFragment.class.getSimpleName());
        }
        this.activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Unchecked cast: createBinding must return an instance of T, or later uses of binding
        // fail.
        binding = (T) createBinding(inflater);
        return binding.getRoot();
    }

    public abstract ViewBinding createBinding(LayoutInflater inflater);

    public abstract void initViews();

    public abstract void initData(Bundle arguments);

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs first so initData can use views it cached, as GenderFragment does with
        // its age picker.
        initViews();
        initData(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold on to the destroyed view hierarchy; binding stays
        // null until the next onCreateView.
        binding = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
