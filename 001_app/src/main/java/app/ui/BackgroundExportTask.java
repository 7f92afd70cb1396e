/*
 * Background task that holds an export's target file, group tree panel and flag; compute wraps the
 * task in an ExportGroupsTask, and onFinished hides the main window's glass pane.
 */
package app.ui;

import java.io.File;

import app.trainer.MainWindow;

final class BackgroundExportTask extends BackgroundTask
{
	final File				file;
	final GroupTreePanel	panel;
	final boolean					includeHeader;

	BackgroundExportTask( File file, GroupTreePanel panel, boolean includeHeader )
	{
		this.file = file;
		this.panel = panel;
		this.includeHeader = includeHeader;
	}

	@Override
	public final Object compute()
	{
		return new ExportGroupsTask( this );
	}

	@Override
	public final void onFinished()
	{
		MainWindow.setGlassPaneVisible( false );
	}
}
