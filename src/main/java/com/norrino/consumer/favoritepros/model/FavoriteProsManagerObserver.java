/*
 * Callbacks an observer of FavoriteProsManager receives. The manager invokes each one by wrapping
 * it in a FavoriteProNotifyStrategy passed to notifyObservers.
 */
package com.norrino.consumer.favoritepros.model;

import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.library.basemanager.NotifyObserver;

import java.util.List;
import java.util.Map;

public interface FavoriteProsManagerObserver extends NotifyObserver {

    void onServiceProviderFavorited(boolean exists, RuntimeException error,
                                    Long newSpId, boolean isFirst);
    void onServiceProviderUnFavorited(boolean exists, RuntimeException error,
                                      Long newSpId, boolean isFirst);

    void onFavoriteProLoadError(RuntimeException error);

    void onFavoriteProMapLoadError(RuntimeException error);


    void onFavoriteProsListChanged(List<FavoritePro> favoritePros);


    /**
     * Keys are sp ids and values are spud ids. The map passed is the instance the manager caches,
     * not a copy.
     */
    void onFavoriteProMappingChanged(Map<Long, Long> favoriteProsSpIdToSpudIdMap);
}
