// Stand-in for Groupie's GroupieAdapter (com.xwray.groupie, not served by any registry here).
package com.xwray.groupie

open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
