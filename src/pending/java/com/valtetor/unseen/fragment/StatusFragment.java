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
    public Unbinder unbinder;

    @BindView
    TextView tv_no_status;

    @BindView
    TextView tv_viewAll;

    @BindView
    ImageView removeads;

    @BindView
    LinearLayout mLinear;

    @BindView
    ImageView setting;

    @BindView
    CircleImageView main_circular1;

    @BindView
    CircleImageView main_circular2;

    @BindView
    CircleImageView main_circular3;

    @BindView
    CircleImageView main_circular4;

    @BindView
    CircleImageView main_circular5;

    @BindView
    CircleImageView main_circular6;

    @BindView
    CircleImageView main_circular7;

    @BindView
    CircleImageView main_circular8;

    @BindView
    CircleImageView main_circular9;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.a(view, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick
    public void main_circular9(View view) {

    }
}
