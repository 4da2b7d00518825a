package com.velvelor.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class ProgressBarDownPanel extends JPanel implements Runnable {
	private static ProgressBar progressBar;
	Thread thread;
	private BorderLayout layout = new BorderLayout();

	// Stop the progress
	public void stopProgress() {
		progressBar.setVisible(false);
		progressBar.stop();
		if (thread != null) {
			thread.interrupt();
		}
	}

	// Start the animation thread and show the panel
	public void startProgress() {
		thread = new Thread(this);
		thread.start();
		setVisible(true);
	}

	// Create the progress bar and add it to the panel
	public ProgressBarDownPanel() {
		progressBar = new ProgressBar();
		progressBar.setBackground(null);
		progressBar.setPercentOn(false);
		setLayout(layout);
		add(progressBar, BorderLayout.EAST);
	}

	// Move the progress bar up and down until the thread is stopped
	public void run() {
		try {
			progressBar.setPercent(0);
			progressBar.setFrameOn(true);
			progressBar.increment();
			progressBar.setVisible(true);
			while (true) {
				int loop = 0;
				if (loop == 0) {
					while (loop < 100) {
						progressBar.increment();
						progressBar.setVisible(true);
						Thread.sleep(100);
						loop++;
					}

				}
				if (loop == 100) {
					while (loop > 1) {
						progressBar.decrement();
						progressBar.setVisible(true);
						Thread.sleep(100);
						loop--;
					}
				}

			}
		} catch (InterruptedException e) {
			// stopProgress ends the animation
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
