package engine.app.pocketgame.retrofit.api

// The pocket game's Retrofit service: its callers build it and call no member of it.
interface ApiService
