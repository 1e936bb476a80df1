/*
 * Shows the status screen layout and binds its views; the shown code loads no data into them.
 * onCreateView inflates the layout, onViewCreated binds the fields with ButterKnife, and
 * onDestroyView unbinds them. The view fields are therefore usable only between onViewCreated and
 * onDestroyView.
 */
package com.valtetor.unseen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valtetor.unseen.R;
import com.valtetor.unseen.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class StatusFragment extends BaseFragment {
    /**
     * Set in onViewCreated. The null check in onDestroyView covers a view that was never fully
     * created.
     */
    public Unbinder unbinder;

    @BindView(R.id.tv_no_status)
    TextView tv_no_status;

    @BindView(R.id.tv_viewAll)
    TextView tv_viewAll;

    @BindView(R.id.removeads)
    ImageView removeads;

    @BindView(R.id.mLinear)
    LinearLayout mLinear;

    @BindView(R.id.setting)
    ImageView setting;

    @BindView(R.id.main_circular1)
    CircleImageView main_circular1;

    @BindView(R.id.main_circular2)
    CircleImageView main_circular2;

    @BindView(R.id.main_circular3)
    CircleImageView main_circular3;

    @BindView(R.id.main_circular4)
    CircleImageView main_circular4;

    @BindView(R.id.main_circular5)
    CircleImageView main_circular5;

    @BindView(R.id.main_circular6)
    CircleImageView main_circular6;

    @BindView(R.id.main_circular7)
    CircleImageView main_circular7;

    @BindView(R.id.main_circular8)
    CircleImageView main_circular8;

    @BindView(R.id.main_circular9)
    CircleImageView main_circular9;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding also attaches the click handler for main_circular9, declared with OnClick below.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the parent's teardown sets the view fields to null, so they are not used
        // again once the view is gone.
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick(R.id.main_circular9)
    public void main_circular9(View view) {

    }
}
