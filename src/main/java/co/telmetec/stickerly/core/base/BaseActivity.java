/*
 * Base for Dagger-injected activities: onCreate inflates the layout a subclass returns from
 * layoutRes, then binds ButterKnife views, so bound fields are ready when subclass onCreate code
 * continues.
 */
package co.telmetec.stickerly.core.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class BaseActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes());
        ButterKnife.bind(this);
    }

    @LayoutRes
    protected abstract int layoutRes();
}
