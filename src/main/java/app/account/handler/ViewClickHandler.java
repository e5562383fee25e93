/*
 * Click callbacks for help, close, submit, bottom and top views, plus a radio group's
 * checked-option change.
 */
package app.account.handler;

import android.view.View;
import android.widget.RadioGroup;

public interface ViewClickHandler {

 public void onHelpClick(View v);

 public void onCloseClick(View v);

 public void onSubmitClick(View v);

 public void onBottomClick(View v);

 public void onTopClick(View v);

 void onOptionChanged(RadioGroup group, int checkedId);
}
