// Points the name at kotlin-stdlib's public FileWalkDirection.
package files

typealias FileWalkDirection = kotlin.io.FileWalkDirection
