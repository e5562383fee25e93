/*
 * Shows an error message that the user can dismiss. onCreateView inflates the layout and keeps the
 * root view and the message text. show sets the text and makes the root visible, while hide or the
 * clear button sets the root to GONE. show and hide rely on onCreateView having run, because both
 * fields start as null.
 */
package com.rensavel.WeatherEyeAndroid.tablet.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavel.WeatherEyeAndroid.tablet.R;

public class ErrorMessageFragment extends Fragment {

    private TextView messageText;
    View root;

    public void hide() {
        root.setVisibility(View.GONE);
    }

    public void show(String message) {
        messageText.setText(message);
        root.setVisibility(View.VISIBLE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.error_message_layout, container, false);
        messageText = (TextView) root.findViewById(R.id.error_message);
        root.findViewById(R.id.error_clear).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        root.setVisibility(View.GONE);
                    }
                });

        return root;
    }
}
