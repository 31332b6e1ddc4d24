package com.veltarex.photoeditor.ly.activities;

/**
 * Pushes the activity's start and end times into their text fields, skipping a field while it has
 * focus so typing is not overwritten. It then schedules progressRunnable again 100 ms later.
 */
class PlaybackProgressTask implements Runnable {
		final TrimeAudioActivity activity;

		PlaybackProgressTask(TrimeAudioActivity trimeAudioActivity) {
			this.activity = trimeAudioActivity;
		}

		public void run() {
			if ((activity.startTime != activity.lastStartTime)
					&& !activity.startText.hasFocus()) {
				activity.startText.setText("00:00");
				// Remembering the shown value means the field is only rewritten when the time has
				// changed.
				activity.lastStartTime = activity.startTime;
			}
			if ((activity.endTime != activity.lastEndTime)
					&& !activity.endText.hasFocus()) {
				activity.endText.setText(activity
						.formatTime(activity.endTime - activity.startTime));
				activity.lastEndTime = activity.endTime;
			}
			activity.markerLayout.postDelayed(activity.progressRunnable, 100L);
		}
	}
