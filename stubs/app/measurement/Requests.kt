// Stand-ins for the ads-adservices request types (deletion, web-source and web-trigger registration) under
// the R8 names app/measurement/MeasurementApiImpl.kt takes; not served, nothing builds them.
package app.measurement

class MeasurementRequest

class CheckedItemAdapter

class ResponseHandlerRunnable
