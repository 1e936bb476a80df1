/*
 * Shows a list of dashboard items in a RecyclerView and prompts for notification access when it is
 * missing. initView binds the views, attaches a ChatAdapter, sets the Allow button's visibility,
 * hooks its clicks to a help dialog and creates the presenter. Each onResume checks notification
 * access again; when access is granted it hides the button and asks the presenter to load
 * messages, which come back through showDashboardItems. A separate callback object reacts to
 * denied permission results by offering to open the app's settings page.
 */
package com.valtetor.unseen.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.valtetor.unseen.R;
import com.valtetor.unseen.adapter.ChatAdapter;
import com.valtetor.unseen.base.BaseActivity;
import com.valtetor.unseen.callback.DialogCallback;
import com.valtetor.unseen.callback.IRuntimeCallback;
import com.valtetor.unseen.contracts.DashBoardContracts;
import com.valtetor.unseen.presenter.DashBoardPresenter;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

/**
 * Lists dashboard items. The Allow button shows only while isNotificationListenerEnabled() is false.
 */
@Deprecated
public class DashboardActivity extends BaseActivity implements DashBoardContracts.View {

    @BindView(R.id.btn_Allow)
    Button btnAllow;
    @BindView(R.id.rv_dashboard)
    RecyclerView mRecyclerView;

    private ChatAdapter chatAdapter;
    /**
     * Created at the end of initView. onResume calls it whenever notification access is granted,
     * so it must exist by then.
     */
    private DashBoardPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void initView() {
        // Must run first, because btnAllow and mRecyclerView stay null until this call.
        ButterKnife.bind(this);
        chatAdapter = new ChatAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chatAdapter);
        // Sets the initial state only. onResume repeats this check each time the screen returns,
        // so access granted elsewhere takes effect on return.
        if (!isNotificationListenerEnabled()) {
            btnAllow.setVisibility(View.VISIBLE);
        }else {
            btnAllow.setVisibility(View.GONE);
        }
        // Each click shows the two-button dialog with the reinstall hint. The subscription passes
        // ON_ERROR_MISSING as its error handler, so an error on this stream is reported to RxJava
        // as unhandled rather than swallowed.
        RxView.clicks(btnAllow).subscribe(new LambdaObserver<>(unit ->
                DialogCallback.DoubleBtnCallBack(DashboardActivity.this, "If there any problem to read notification then try deleting and reinstalling application. Thank you"),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        presenter = new DashBoardPresenter(this);
    }

    @Override
    public void showDashboardItems(List items) {
        chatAdapter.items = items;
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While access stays granted, messages are reloaded on every resume, not only the first
        // one.
        if (isNotificationListenerEnabled()) {
            btnAllow.setVisibility(View.GONE);
            presenter.loadUserMessages(this);
        } else {
            btnAllow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Content observer whose two onChange overloads only print the change flag, and the URI where
     * one is given, to standard output.
     */
    public class MyObserver extends ContentObserver {

        protected MyObserver() {
            // No Handler is given, so onChange is called directly on the thread that delivers the
            // notification rather than being posted to a looper.
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            System.out.println("selfChange 1 = [" + selfChange + "]");
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            System.out.println("selfChange 2 = [" + selfChange + "], uri = [" + uri + "]");
        }

        public class TargetFile {
        }
    }


    //region-----------------Permissions and callbacks----------------//
    IRuntimeCallback permissionResultCallback = new IRuntimeCallback() {
        @Override
        public void onPermissionResult(int requestCode, int[] grantResults) {
            // Request codes 1001 and 1002 get identical handling. Only the first grant result is
            // checked. An empty array shows nothing, and so does a grant.
            switch (requestCode) {
                case 1001:
                    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        // Confirm opens this app's system details page, addressed by a package:
                        // URI built from the app's own package name, where the user can grant the
                        // permission by hand. Cancel does nothing.
                        DialogCallback.DoubleBtnCallBackNew(DashboardActivity.this, getResources().getString(R.string.permission_storage), new DialogActionListner() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + DashboardActivity.this.getPackageName()));
                                    DashboardActivity.this.startActivity(intent);
                                }
                            }
                        });
                    }
                    break;
                case 1002:
                    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        DialogCallback.DoubleBtnCallBackNew(DashboardActivity.this, getResources().getString(R.string.permission_storage), new DialogActionListner() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:" + DashboardActivity.this.getPackageName()));
                                    DashboardActivity.this.startActivity(intent);
                                }
                            }
                        });
                    }
                    break;
            }
        }
    };


    //endregion
}
