/*
 * Runs a slideshow on its own thread over the fade panel's entries. For each entry, the title
 * fades in and waits, then cross-fades to the subtitle and waits. It may show the title again,
 * then fades out and waits before moving on. Every fade and wait returns a code: 2 ends the run,
 * -1 or 1 steps back or forward and resets the panel's state to 0, and anything else continues.
 * The labels, flags, timings and step request all live in the shared FadePanel.
 */
package app.ui;

import rus.data.Entry;
import rus.data.WordStore;

final class GameLoop implements Runnable {
	final FadePanel panel;
	
	GameLoop(FadePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		int index = 0;
		
		Entry entry;
		
		String title;
		String subtitle;
		
		// 2 beendet die Schleife, -1 geht einen Eintrag zurück, 1 einen weiter
		int ret;
		
		if (this.panel.repeating) {
			this.panel.tickCount = 0;
		}
		
		loop:
		while (!this.panel.stopped) {
			// Past the end, whether by finishing an entry or by stepping forward, the index wraps
			// to 0; stepping back instead stops at 0.
			if (index >= this.panel.entries.size()) {
				index = 0;
				
				if (!this.panel.layerFiveEnabled && !this.panel.animated) {
					new BackgroundLoadThread(this).start();
				}
			}
			
			entry = (Entry) this.panel.entries.get(index);
			
			// Labels 2 to 4 take entry fields 5, 4 and 3 as extra lines. fifthIndex then decides
			// whether field 1 or field 2 is shown first as the title.
			this.panel.labels[0] = null;
			this.panel.labels[1] = null;
			this.panel.labels[2] = WordStore.getEntryField(entry, 5);
			this.panel.labels[3] = WordStore.getEntryField(entry, 4);
			this.panel.labels[4] = WordStore.getEntryField(entry, 3);
			
			title = this.panel.fifthIndex == 0 ? WordStore.getEntryField(entry, 1) : WordStore.getEntryField(entry, 2);
			subtitle = this.panel.fifthIndex == 0 ? WordStore.getEntryField(entry, 2) : WordStore.getEntryField(entry, 1);
			
			this.panel.labels[0] = title;
			
			ret = this.panel.fadeIn(0, true);
			
			if (ret == 2) {
				break loop;
			} else if (ret == -1) {
				index--;
				
				if (index < 0) {
					index = 0;
				}
				
				this.panel.state = 0;
				
				continue loop;
			} else if (ret == 1) {
				index++;
				
				this.panel.state = 0;
				
				continue loop;
			}
			
			// Wait times follow the field, not the order: field 1 always waits firstIndex and
			// field 2 always waits secondIndex, whichever of them is shown first.
			ret = waitForInput(this.panel.fifthIndex == 0 ? this.panel.firstIndex : this.panel.secondIndex);
			
			if (ret == 2) {
				break loop;
			} else if (ret == -1) {
				index--;
				
				if (index < 0) {
					index = 0;
				}
				
				this.panel.state = 0;
				
				continue loop;
			} else if (ret == 1) {
				index++;
				
				this.panel.state = 0;
				
				continue loop;
			}
			
			this.panel.labels[1] = subtitle;
			
			ret = this.panel.crossFade(1, 0);
			
			if (ret == 2) {
				break loop;
			} else if (ret == -1) {
				index--;
				
				if (index < 0) {
					index = 0;
				}
				
				this.panel.state = 0;
				
				continue loop;
			} else if (ret == 1) {
				index++;
				
				this.panel.state = 0;
				
				continue loop;
			}
			
			// Clears the title so only the subtitle remains after the cross-fade.
			this.panel.labels[0] = null;
			
			ret = waitForInput(this.panel.fifthIndex == 0 ? this.panel.secondIndex : this.panel.firstIndex);
			
			if (ret == 2) {
				break loop;
			} else if (ret == -1) {
				index--;
				
				if (index < 0) {
					index = 0;
				}
				
				this.panel.state = 0;
				
				continue loop;
			} else if (ret == 1) {
				index++;
				
				this.panel.state = 0;
				
				continue loop;
			}
			
			// A non-zero thirdIndex brings the title back and holds it for that long. A result of
			// 2 here returns, which also ends run because nothing follows the loop.
			if (this.panel.thirdIndex != 0) {
				this.panel.labels[0] = title;
				
				ret = this.panel.fadeIn(0, false);
				
				if (ret == 2) {
					return;
				} else if (ret == -1) {
					index--;
					
					if (index < 0) {
						index = 0;
					}
					
					this.panel.state = 0;
					
					continue loop;
				} else if (ret == 1) {
					index++;
					
					this.panel.state = 0;
					
					continue loop;
				}
				
				ret = waitForInput(this.panel.thirdIndex);
				
				if (ret == 2) {
					return;
				} else if (ret == -1) {
					index--;
					
					if (index < 0) {
						index = 0;
					}
					
					this.panel.state = 0;
					
					continue loop;
				} else if (ret == 1) {
					index++;
					
					this.panel.state = 0;
					
					continue loop;
				}
			}
			
			ret = this.panel.fadeOut(-1, true);
			
			if (ret == 2) {
				break loop;
			} else if (ret == -1) {
				index--;
				
				if (index < 0) {
					index = 0;
				}
				
				this.panel.state = 0;
				
				continue loop;
			} else if (ret == 1) {
				index++;
				
				this.panel.state = 0;
				
				continue loop;
			}
			
			ret = waitForInput(this.panel.fourthIndex);
			
			if (ret == 2) {
				break loop;
			} else if (ret == -1) {
				index--;
				
				if (index < 0) {
					index = 0;
				}
				
				this.panel.state = 0;
				
				continue loop;
			} else if (ret == 1) {
				index++;
				
				this.panel.state = 0;
				
				continue loop;
			}
			
			// Reached only when no step was requested, so the slideshow advances by one entry.
			index++;
		}
	}
	
	/**
	 * Pauses in ten slices of dd / 10 and returns the panel's state as soon as it is non-zero, so
	 * a key press cuts the wait short. With dd 0, it reads the state once without pausing, and 0
	 * means no request.
	 */
	private final int waitForInput(int dd) {
		if (dd == 0) {
			return this.panel.getState();
		}
		
		for (int i = 0; i < 10; i++) {
			FadePanel.pause(dd / 10);
			
			if (this.panel.getState() != 0) {
				return this.panel.getState();
			}
		}
		
		return this.panel.getState();
	}
}
