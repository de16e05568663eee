/*
 * Resolves a zip code to a Geo, serving repeats from the shared GeoRefCache and otherwise calling
 * the webservice. A server rejection of the zip is turned into Geo.INVALID and cached like any
 * other result. Every other failure is wrapped in GeoFetchFailedException and leaves the cache
 * untouched, so the next call retries.
 */
package com.norrino.consumer.georef.manager;

import com.norrino.consumer.georef.model.Geo;
import com.norrino.consumer.georef.webservice.GeoRefWebservice;
import com.norrino.consumer.georef.webservice.GeoRefWebserviceFactory;
import com.norrino.library.webservice.adapter.noncall.RetrofitError;

import javax.inject.Inject;

public class GeoRefDao {

    private GeoRefWebservice webService;

    public GeoRefDao(final GeoRefWebservice webService) {
        this.webService = webService;
    }

    @Inject
    public GeoRefDao(final GeoRefWebserviceFactory webserviceFactory) {
        this.webService = webserviceFactory.createWebService();
    }

    /**
     * Gets the Geo for a zip code. It may fetch from the webservice if the Geo is
     * not cached.
     * 
     * @param zipCode
     * @return the Geo, or Geo.INVALID if the server rejects the zip code
     * @throws GeoFetchFailedException
     */
    public Geo get(final String zipCode) throws GeoFetchFailedException {
        final GeoRefCache cache = GeoRefCache.getInstance();
        Geo geo;
        // Cached entries, including Geo.INVALID, are returned without a network call.
        if (cache.containsKey(zipCode)) {
            geo = cache.get(zipCode);
        } else {
            // If this throws, the put below is skipped, so failures are never cached.
            geo = fetchGeoFromServer(zipCode);
            cache.put(zipCode, geo);
            geo = cache.get(zipCode);
        }
        return geo;
    }

    private Geo fetchGeoFromServer(final String zipCode) throws GeoFetchFailedException {
        Geo geo;
        try {
            geo = webService.getGeoRef(zipCode);
        } catch (RetrofitError error) {
            // Only a 400 response whose reason phrase is exactly this text counts as an invalid
            // zip. A 400 with any other reason, or an error with no response, becomes a fetch
            // failure.
            if (error.getResponse() != null
                    && error.getResponse().getStatus() == 400
                    && "Invalid zip code.".equals(error.getResponse().getReason())) {
                geo = Geo.INVALID;
            } else {
                throw new GeoFetchFailedException(error);
            }
        } catch (Throwable e) {
            throw new GeoFetchFailedException(e);
        }
        return geo;
    }

    public GeoRefWebservice getWebservice() {
        return webService;
    }

    public void setWebservice(final GeoRefWebservice webService) {
        this.webService = webService;
    }

}
