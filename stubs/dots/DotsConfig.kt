// Stand-in for the dots indicator library's settings holder (package dots, absent from the first
// commit): the sizes, colours and animation flags DotsView reads from its attributes.
package dots

class DotsConfig {
    var dotHeight = 0
    var dotWidth = 0
    var selectedDotWidth = 0
    var selectedColorRes = 0
    var unselectedColorRes = 0
    var dotPadding = 0
    var animationDuration = 0
    var animateSelection = true
    var progressMode = false
    var animateDeselection = true
    var selectedDotSize = 100
    var nextDotSize = 60
    var previousDotSize = 60
    var otherDotSize = 30
}
