// Stand-in for Media3's old Bundleable (removed before the served media3-common 1.11.1): a type whose instances can
// be rebuilt from a Bundle. No members are called.
package app.bundle

interface Bundleable
