/*
 * Turns text typed into the trim start and end fields into millisecond times on the activity, then
 * asks the activity to refresh. Only the field that has focus is read, so text set in code while a
 * field is unfocused is not parsed back in.
 */
package com.veltarex.photoeditor.ly.activities;

import android.text.Editable;
import android.text.TextWatcher;

class DurationTextWatcher implements TextWatcher {
		final TrimeAudioActivity activity;

		DurationTextWatcher(TrimeAudioActivity trimeAudioActivity) {
			this.activity = trimeAudioActivity;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence,
				int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start,
				int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Input that is not a plain decimal, such as an empty field or "1:30", throws and is
			// logged, so startTime keeps its old value; "2.5" reaches secondsToMs as 2.5.
			if (activity.startText.hasFocus()) {
				try {
					activity.startTime = activity.secondsToMs(Double.parseDouble(activity.startText
							.getText().toString()));
					activity.refreshTimes();
				} catch (NumberFormatException e) {
						e.printStackTrace();
				}
			}
			if (activity.endText.hasFocus()) {
				try {
					activity.endTime = activity.secondsToMs(Double.parseDouble(activity.endText
							.getText().toString()));
					activity.refreshTimes();
				} catch (NumberFormatException e) {
						e.printStackTrace();

				}
			}
		}
	}
