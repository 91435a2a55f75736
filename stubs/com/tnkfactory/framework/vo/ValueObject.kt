// Stand-in for the TNK SDK's answer record (com.tnkfactory.framework.vo.ValueObject, an ad SDK no registry
// serves): an answer's values by name, a value being another ValueObject where the answer nests.
package com.tnkfactory.framework.vo

class ValueObject(vararg values: Pair<String, Any?>) : HashMap<String, Any?>(mapOf(*values))
