// Stand-in for Media3's DefaultHlsDataSourceFactory (media3-exoplayer-hls is not served): it only keeps the
// data source factory it wraps.
package androidx.media3.exoplayer.hls

import androidx.media3.datasource.DataSource

class DefaultHlsDataSourceFactory(val dataSourceFactory: DataSource.Factory)
