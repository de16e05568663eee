/*
 * Marker annotation kept at runtime, so reflection can detect it.
 */
package com.norrino.consumer.projectsredesign.view

@Retention(AnnotationRetention.RUNTIME)
annotation class ProMatchFeature
