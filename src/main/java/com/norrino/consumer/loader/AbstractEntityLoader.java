package com.norrino.consumer.loader;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Base of the app's loaders: subclasses load one entity in loadInBackground. The last result is
 * kept and handed out again when the loader restarts; a new load runs when there is none yet or
 * the content changed.
 */
public abstract class AbstractEntityLoader<T> extends AsyncTaskLoader<T> {

	private T entity;

	public AbstractEntityLoader(Context context) {
		super(context);
	}

	@Override
	public void deliverResult(T data) {
		entity = data;
		if (isStarted()) {
			super.deliverResult(data);
		}
	}

	@Override
	protected void onStartLoading() {
		if (entity != null) {
			deliverResult(entity);
		}
		if (takeContentChanged() || entity == null) {
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	@Override
	protected void onReset() {
		super.onReset();
		onStopLoading();
		entity = null;
	}
}
