/*
 * Builds a client-info getter by resolving its session, mediation and OMID dependencies from the
 * shared services registry on each invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetClientInfo
import com.unity3d.ads.core.domain.GetClientInfo

/**
 * Implementing the function type lets callers use this provider as a factory.
 */
internal class ClientInfoProvider internal constructor(private val registry: ServicesRegistry) : () -> GetClientInfo {
    override fun invoke(): GetClientInfo {
        // Each cast throws if the registry returns another type.
        return AndroidGetClientInfo(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", MediationRepository::class)) as MediationRepository,
            registry.resolveService(ServiceKey("", OmidManager::class)) as OmidManager,
        )
    }
}
