/*
 * Declares two argument-free callbacks, endOfList and hasMore, for an implementer to receive.
 */
package com.evtalix.autozillaseller.autozillasellersapplication.EndlessListView;

public interface InfiniteScrollListPageListener {

	public void endOfList();

	public void hasMore();
	
}
