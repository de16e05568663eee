/*
 * Narrows the library's generic notify strategy to observers of the favorite-pros manager and adds
 * no members.
 */
package com.norrino.consumer.favoritepros.view;

import com.norrino.consumer.favoritepros.model.FavoriteProsManagerObserver;
import com.norrino.library.basemanager.NotifyStrategy;

public interface FavoriteProNotifyStrategy extends NotifyStrategy<FavoriteProsManagerObserver> {
}
