// Points the name this app's code uses at the served Media3 HTTP data source factory
// (androidx.media3.datasource.DefaultHttpDataSource.Factory; headers are set with setDefaultRequestProperties).
package http

typealias MediaSourceConfig = androidx.media3.datasource.DefaultHttpDataSource.Factory
