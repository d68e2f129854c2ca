// Stand-in for WorkManager's IdGenerator (androidx.work.impl.utils.IdGenerator keeps its WorkDatabase private in
// the served WorkManager): only the member app.startup.CallableTask reads, the database the next job scheduler id
// is stored in.
package app.startup

class ViewUpdate(@JvmField val database: Any)
