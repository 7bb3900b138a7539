/*
 * Flow exception that CreateUser throws, naming the plane and the username that is already taken
 * there.
 */
package hk.edu.prisanor.af.bc.account.flows.user

import hk.edu.prisanor.af.bc.account.states.NetworkIdentityPlane
import net.corda.core.flows.FlowException

class UserExistsException(val name: String, val plane: NetworkIdentityPlane) :
    FlowException("User already exists at plane $plane: $name")
