package com.raldeno.appwaiter.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldeno.appwaiter.R;

public class MsgSystemFragment$MsgSystemAdapter$ViewHolder$$ViewBinder<T extends com.raldeno.appwaiter.main.MsgSystemFragment.MsgSystemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_delete, "field 'textDelete'");
    target.textDelete = finder.castView(view, R.id.text_delete, "field 'textDelete'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.text_flg, "field 'text_flg'");
    target.text_flg = finder.castView(view, R.id.text_flg, "field 'text_flg'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'text_status'");
    target.text_status = finder.castView(view, R.id.text_status, "field 'text_status'");
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textContent = null;
    target.textTime = null;
    target.textDelete = null;
    target.layout = null;
    target.text_flg = null;
    target.text_status = null;
  }
}
