/*
 * Copies five header text views back into the HeadData held by a HeaderAdapter whenever any of
 * them changes. Only afterTextChanged acts; the other two callbacks do nothing.
 */
package app.ui.tail;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class HeaderTextWatcher implements TextWatcher{

  public final HeaderAdapter adapter;
  public final TextView projectView;
  public final TextView clientView;
  public final TextView addressView;
  public final TextView contactView;
  public final TextView noteView;


  public HeaderTextWatcher(HeaderAdapter adapter, TextView project, TextView client,
                    TextView address, TextView contact, TextView note) {
    this.adapter = adapter;
    this.projectView = project;
    this.clientView = client;
    this.addressView = address;
    this.contactView = contact;
    this.noteView = note;
  }


  @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  /**
   * All five fields are rewritten on every change. Typing in one view therefore also sets the
   * other four fields to whatever their views show at that moment.
   */
  @Override public void afterTextChanged(Editable editable) {
    adapter.data.project = projectView.getText().toString();
    adapter.data.client = clientView.getText().toString();
    adapter.data.address = addressView.getText().toString();
    adapter.data.contact = contactView.getText().toString();
    adapter.data.note = noteView.getText().toString();
  }
}
