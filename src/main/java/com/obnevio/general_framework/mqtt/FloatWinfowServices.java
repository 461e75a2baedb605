/*
 * Shows a draggable overlay window on top of other apps while a client is bound, with two status
 * labels read from saved preferences, and opens MainActivity when the overlay is tapped. Binding
 * runs initWindow, which builds the layout parameters, inflates the view, sets its labels and adds
 * it to the window manager. It then runs initFloating, which wires click and touch listeners onto
 * that inflated view, so the two must run in that order. FloatingListener moves the window by
 * editing the shared wmParams during a drag and tells taps from drags by comparing the press and
 * release points. onDestroy removes the view added at bind time.
 */
package com.obnevio.general_framework.mqtt;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnevio.general_framework.ui.activity.MainActivity;
import com.obnevio.general_framework.util.SpUtil;
import com.ydzx.driver.R;

public class FloatWinfowServices extends Service {
    //记录按下时的坐标
    private int mTouchStartX;
    private int mTouchStartY;
    //记录当前移动时的坐标
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    //窗口管理者
    private WindowManager winManager;
    private WindowManager.LayoutParams wmParams;
    //创建的视图
    private View mFloatingLayout;
    //单击事件后，停止后的位置
    private int mStopX;
    private int mStopY;
    //记录按下后的位置
    private int mStartX;
    private int mStartY;
    //布局填充器
    private LayoutInflater inflater;

    private TextView tv_fws_status;
    private TextView tv_fws_status1;
    private ConstraintLayout cl_fws_content;
    /**
     * Set false on each press and true on release when the finger travelled at least one pixel;
     * onTouch returns it, which decides whether the click handler runs.
     */
    private boolean isMove;


    @Override
    public IBinder onBind(Intent intent) {
        // The window and view are created here rather than in onCreate, so each bind adds the
        // overlay; initFloating needs mFloatingLayout, which initWindow inflates.
        initWindow();
        initFloating();
        return new MyBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    private void initFloating() {
        cl_fws_content = mFloatingLayout.findViewById(R.id.cl_fws_content);
        cl_fws_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent launchIntent = new Intent(FloatWinfowServices.this,MainActivity.class);
                // The service has no activity task of its own, so the launch needs a new task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent mPendingIntent;
                // From Android 12 a PendingIntent must declare its mutability, so IMMUTABLE is
                // used there; older releases get a one-shot intent instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mPendingIntent = PendingIntent.getActivity(
                            getApplicationContext(),
                            0,
                            launchIntent,
                            PendingIntent.FLAG_IMMUTABLE);
                } else {
                    mPendingIntent = PendingIntent.getActivity(
                            getApplicationContext(),
                            0,
                            launchIntent,
                            PendingIntent.FLAG_ONE_SHOT);
                }
                try {
                    mPendingIntent.send();
                } catch (PendingIntent.CanceledException e1) {
                    e1.printStackTrace();
                }
            }
        });

        cl_fws_content.setOnTouchListener(new FloatingListener());
    }

    private void initWindow() {
        //获取应用的windowManager
        winManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        //获取LayoutParam对象
        wmParams = getWMParams();
        wmParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角
        //以屏幕左上角为原点，设置x、y初始值
        wmParams.x = winManager.getDefaultDisplay().getWidth();
        wmParams.y = 210;
        wmParams.format = PixelFormat.TRANSLUCENT; // 背景透明
        //获取悬浮窗view层布局，充气
        inflater = LayoutInflater.from(getApplicationContext());
        //加载xml
        mFloatingLayout = inflater.inflate(R.layout.remoteview, null);
        tv_fws_status = mFloatingLayout.findViewById(R.id.tv_fws_status);
        tv_fws_status1 = mFloatingLayout.findViewById(R.id.tv_fws_status1);
        // A saved order id takes precedence over work status: a non-empty id shows the
        // order-in-progress labels. Otherwise status 0 shows resting with a prompt to go on duty,
        // and 1 shows listening for orders with a prompt to rest. Any other value, including the
        // default 3, leaves the texts from the layout.
        String orderId = SpUtil.INSTANCE.getString("orderId", "");
        int workStatus = SpUtil.INSTANCE.getInt("workStatus", 3);
        if (!"".equals(orderId)) {
            tv_fws_status.setText("订单");
            tv_fws_status1.setText("进行中");
        } else if (workStatus == 0) {
            tv_fws_status.setText("休息中");
            tv_fws_status1.setText("点击出车");
        } else if (workStatus == 1) {
            tv_fws_status.setText("听单中");
            tv_fws_status1.setText("点击休息");
        }
        //将布局显示在windowManager上
        winManager.addView(mFloatingLayout, wmParams);
    }


    /**
     * 设置WindowManager的参数
     */
    private WindowManager.LayoutParams getWMParams() {
        // Assigns the field as well as returning it, so the assignment in initWindow stores the
        // same object.
        wmParams = new WindowManager.LayoutParams();
        // Android 8 and later require TYPE_APPLICATION_OVERLAY for app overlays; earlier releases
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = LayoutParams.TYPE_PHONE; //设置window type
        }
        // Together, not focusable and not touch modal let key input and touches outside the
        // overlay reach whatever is underneath.
        wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE  //不能获得按键输入焦点
                | LayoutParams.FLAG_NOT_TOUCH_MODAL
                | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | LayoutParams.FLAG_LAYOUT_INSET_DECOR;

        wmParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        wmParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the view added in onBind; winManager and mFloatingLayout are only set there, so
        // a bind must have happened first.
        winManager.removeView(mFloatingLayout);
    }

    /**
     * 浮动窗口触摸监听者
     */
    private class FloatingListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning isMove leaves press and move events to the view's own handling, so a plain
            // tap still reaches the click listener. A release after any travel is consumed, and
            // the click is suppressed.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    //手指按下的位置记录
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    //获取按下后的位置
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //移动后的位置
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    //移动的距离坐标更新
                    wmParams.x += mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    //重新更新视图
                    winManager.updateViewLayout(mFloatingLayout, wmParams);
                    //将移动后的坐标作为初始坐标，重新计算移动距离
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;

                    break;
                case MotionEvent.ACTION_UP:
                    //获取松开后的位置
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    //判断是否发生了移动
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        isMove = true;
                    }

                    break;
            }
            return isMove;
        }
    }

    public class MyBinder extends Binder {
        /**
         * Gives a bound client direct access to this service instance.
         */
        public FloatWinfowServices getService() {
            return FloatWinfowServices.this;
        }
    }
}
