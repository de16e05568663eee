package com.norrino.consumer.georef.webservice;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

/** Builds the postal-code web service for GeoRefDao, with the context it is injected with. */
public class GeoRefWebserviceFactory {
    private final Context context;

    @Inject
    public GeoRefWebserviceFactory(@ApplicationContext Context context) {
        this.context = context;
    }

    public GeoRefWebservice createWebService() {
        return GeoRefWebservice.Util.createWebService(context);
    }
}
