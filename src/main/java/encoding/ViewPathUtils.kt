/*
 * Finds the views in a hierarchy that a path of codeless path components describes.
 * findMatchingViews walks the hierarchy recursively, one path element per level. It tests the
 * element at index against currentView, then recurses into that view's visible children or, for
 * "..", into its parent's visible children. Positions, and the dotted location string given to
 * each ViewMatch, count only the visible children that the visibleChildren extension collects.
 * compareNullable is a standalone comparison that orders null first.
 */
package encoding

import android.view.View
import android.view.ViewGroup
import com.facebook.internal.G_2
import java.util.ArrayList
import java.util.regex.Pattern
import matches.ViewMatch
import util.ListUtils
import com.facebook.appevents.codeless.internal.PathComponent as PathNode
import com.facebook.appevents.codeless.internal.ViewHierarchy as ViewIdentifiers

object ViewPathUtils {

    @JvmStatic
    fun findMatchingViews(currentView: View?, path: List<*>, index: Int, viewIndex: Int, mapKey: String): ArrayList<ViewMatch> {
        // Dotted location of this view: mapKey "0" with viewIndex 2 gives "0.2", and its second
        // visible child gets "0.2.1".
        val currentViewPath = "${mapKey}.$viewIndex"

        val matchedViews = ArrayList<ViewMatch>()
        if (currentView == null) {
            return matchedViews
        }
        if (index < path.size) {
            val pathElement = path[index] as PathNode
            when {
                // Steps to the parent and tries the next path element on each visible sibling, the
                // current view included. Sibling locations still extend this view's location, and
                // this view's own children are not searched.
                pathElement.className == ".." -> {
                    val parent = currentView.parent
                    if (parent is ViewGroup) {
                        val siblings = parent.visibleChildren
                        val numSibs = siblings.size
                        if (numSibs > 0) {
                            for (i in 0 until numSibs) {
                                val sibling = siblings[i] as View
                                matchedViews.addAll(findMatchingViews(sibling, path, index + 1, i, currentViewPath))
                            }
                        }
                    }
                    return matchedViews
                }
                // Matches this view and stops, ignoring any later path elements.
                pathElement.className == "." -> {
                    matchedViews.add(ViewMatch(currentView, currentViewPath))
                    return matchedViews
                }
                // An index of -1 accepts any position; otherwise the view's position among its
                // visible siblings must equal it.
                pathElement.index == -1 || viewIndex == pathElement.index -> {
                    if (currentView.javaClass.canonicalName != pathElement.className) {
                        // When the canonical name differs, only path class names containing
                        // "android." get a second chance: the view's simple name is compared with
                        // the dotted part that ListUtils.elementFromEnd(1, ...) selects. Any other
                        // class name fails the element.
                        if (!Pattern.compile(".*android\\..*").matcher(pathElement.className).matches()) {
                            return matchedViews
                        }
                        val classNameParts = pathElement.className.split(".")
                        if (classNameParts.isEmpty()) {
                            return matchedViews
                        }
                        val simpleName = ListUtils.elementFromEnd(1, classNameParts) as String
                        if (currentView.javaClass.simpleName != simpleName) {
                            return matchedViews
                        }
                    }
                    // Each set flag adds one required check: 1 is the id, 2 the text, 8
                    // the content description, 16 the hint and 4 the tag. A text value matches
                    // either raw or in its G_2.e(G_2.L(...)) form.
                    val pathElementMatchFlags = pathElement.matchBitmask
                    if ((pathElementMatchFlags and 1) > 0) {
                        if (pathElement.id != currentView.id) {
                            return matchedViews
                        }
                    }
                    if ((pathElementMatchFlags and 2) > 0) {
                        val viewText = ViewIdentifiers.getTextOfView(currentView)
                        val snakeCaseText = G_2.e(G_2.L(viewText))
                        if (pathElement.text != viewText && pathElement.text != snakeCaseText) {
                            return matchedViews
                        }
                    }
                    if ((pathElementMatchFlags and 8) > 0) {
                        val contentDescription = (if (currentView.contentDescription == null) "" else currentView.contentDescription).toString()
                        val snakeCaseContentDescription = G_2.e(G_2.L(contentDescription))
                        if (pathElement.description != contentDescription && pathElement.description != snakeCaseContentDescription) {
                            return matchedViews
                        }
                    }
                    if ((pathElementMatchFlags and 16) > 0) {
                        val text = ViewIdentifiers.getHintOfView(currentView)
                        val snakeCaseText = G_2.e(G_2.L(text))
                        if (pathElement.hint != text && pathElement.hint != snakeCaseText) {
                            return matchedViews
                        }
                    }
                    if ((pathElementMatchFlags and 4) > 0) {
                        val tagValue = if (currentView.tag == null) "" else currentView.tag.toString()
                        val snakeCaseTagValue = G_2.e(G_2.L(tagValue))
                        if (pathElement.tag != tagValue && pathElement.tag != snakeCaseTagValue) {
                            return matchedViews
                        }
                    }
                    // Records the view only on the last element; an earlier element that matched
                    // just lets the search continue into the children.
                    if (index == path.size - 1) {
                        matchedViews.add(ViewMatch(currentView, currentViewPath))
                    }
                }
                else -> return matchedViews
            }
        } else {
            // Past the end of the path every view matches, so once the last element matches, the
            // children loop adds that view's whole visible subtree.
            matchedViews.add(ViewMatch(currentView, currentViewPath))
        }
        // Reached after a matched element or once the path is exhausted; each child is tried with
        // the next path index and its visible position.
        if (currentView is ViewGroup) {
            val visibleChildren = currentView.visibleChildren
            val numVisibleChildren = visibleChildren.size
            if (numVisibleChildren > 0) {
                for (i in 0 until numVisibleChildren) {
                    matchedViews.addAll(findMatchingViews(visibleChildren[i] as View, path, index + 1, i, currentViewPath))
                }
            }
        }
        return matchedViews
    }

    @JvmStatic
    val ViewGroup.visibleChildren: ArrayList<View>
        get() {
            // Keeps only View.VISIBLE children, in child order, so INVISIBLE and GONE children
            // take no position: with children visible A, gone B and visible C, C gets index 1.
            val visibleChildren: ArrayList<View> = java.util.ArrayList()
            val count = childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    if (child.visibility == View.VISIBLE) {
                        visibleChildren.add(child)
                    }
                }
            }
            return visibleChildren
        }

    @JvmStatic
    fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return a.compareTo(b)
    }
}
