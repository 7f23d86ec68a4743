/*
 * Maps rows of the hsa.v_max_track_version_product view to a Hibernate entity keyed by
 * product_oid. The @Id on the getter gives it property access. Scalar columns hold product
 * identifiers, versions, sizes, a hash, storage location and a track-version flag. Both
 * associations are inverse sides, mapped by a product property on the other entity, and load
 * lazily, so this class never writes those links. @Synchronize makes Hibernate flush pending
 * changes to the view and to the product table before querying it.
 */
package esac.archive.hsa.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Synchronize;

@Entity
@Table(name = "v_max_track_version_product", schema = "hsa")
@Synchronize( { "v_max_track_version_product", "product" })
public class VMaxTrackVersionProduct implements Serializable {

	// Only the annotated getters define the mapping. These fields are plain storage reached
	// through the accessors.
	private Integer productOid;
	private String hcssUrn;
	private String hcssFileName;
	private String hcssClassType;
	private Long hcssUrnVersion;
	private String hcssTrackId;
	private Long hcssTrackVersion;
	private Long hcssSize;
	private Long hcssTotalSize;
	private String hcssHash;
	private String hcssClassPath;
	private String spgId;
	private Boolean isMaxHcssTrackVersion;
	private String partition;
	private String location;
	// The set starts empty so new instances can be iterated. Hibernate swaps in its own collection
	// on load.
	private Set<ObservationProduct> observationProducts = new HashSet<ObservationProduct>(
			0);
	private ExtendedProductMetadata extendedProductMetadata;

	// Needed so JPA can instantiate the entity before populating it through the setters.
	public VMaxTrackVersionProduct() {
	}

	public VMaxTrackVersionProduct(Integer productOid) {
		this.productOid = productOid;
	}

	// A null observationProducts argument replaces the empty set with null. Assigning
	// extendedProductMetadata here does not set that object's product property, so saving this
	// entity does not record the link.
	public VMaxTrackVersionProduct(Integer productOid, String hcssUrn,
			String hcssFileName, String hcssClassType, Long hcssUrnVersion,
			String hcssTrackId, Long hcssTrackVersion, Long hcssSize,
			Long hcssTotalSize, String hcssHash, String hcssClassPath,
			String spgId, Boolean isMaxHcssTrackVersion, String partition,
			String location, Set<ObservationProduct> observationProducts,
			ExtendedProductMetadata extendedProductMetadata) {
		this.productOid = productOid;
		this.hcssUrn = hcssUrn;
		this.hcssFileName = hcssFileName;
		this.hcssClassType = hcssClassType;
		this.hcssUrnVersion = hcssUrnVersion;
		this.hcssTrackId = hcssTrackId;
		this.hcssTrackVersion = hcssTrackVersion;
		this.hcssSize = hcssSize;
		this.hcssTotalSize = hcssTotalSize;
		this.hcssHash = hcssHash;
		this.hcssClassPath = hcssClassPath;
		this.spgId = spgId;
		this.isMaxHcssTrackVersion = isMaxHcssTrackVersion;
		this.partition = partition;
		this.location = location;
		this.observationProducts = observationProducts;
		this.extendedProductMetadata = extendedProductMetadata;
	}

	// No generator is declared, so the id comes from the view row or from the caller.
	@Id
	@Column(name = "product_oid")
	public Integer getProductOid() {
		return this.productOid;
	}

	public void setProductOid(Integer productOid) {
		this.productOid = productOid;
	}

	@Column(name = "hcss_urn", length = 100)
	public String getHcssUrn() {
		return this.hcssUrn;
	}

	public void setHcssUrn(String hcssUrn) {
		this.hcssUrn = hcssUrn;
	}

	@Column(name = "hcss_file_name", length = 100)
	public String getHcssFileName() {
		return this.hcssFileName;
	}

	public void setHcssFileName(String hcssFileName) {
		this.hcssFileName = hcssFileName;
	}

	@Column(name = "hcss_class_type", length = 100)
	public String getHcssClassType() {
		return this.hcssClassType;
	}

	public void setHcssClassType(String hcssClassType) {
		this.hcssClassType = hcssClassType;
	}

	@Column(name = "hcss_urn_version")
	public Long getHcssUrnVersion() {
		return this.hcssUrnVersion;
	}

	public void setHcssUrnVersion(Long hcssUrnVersion) {
		this.hcssUrnVersion = hcssUrnVersion;
	}

	@Column(name = "hcss_track_id", length = 100)
	public String getHcssTrackId() {
		return this.hcssTrackId;
	}

	public void setHcssTrackId(String hcssTrackId) {
		this.hcssTrackId = hcssTrackId;
	}

	@Column(name = "hcss_track_version")
	public Long getHcssTrackVersion() {
		return this.hcssTrackVersion;
	}

	public void setHcssTrackVersion(Long hcssTrackVersion) {
		this.hcssTrackVersion = hcssTrackVersion;
	}

	@Column(name = "hcss_size")
	public Long getHcssSize() {
		return this.hcssSize;
	}

	public void setHcssSize(Long hcssSize) {
		this.hcssSize = hcssSize;
	}

	@Column(name = "hcss_total_size")
	public Long getHcssTotalSize() {
		return this.hcssTotalSize;
	}

	public void setHcssTotalSize(Long hcssTotalSize) {
		this.hcssTotalSize = hcssTotalSize;
	}

	// With no length given, generated DDL uses the JPA default of 255 characters.
	@Column(name = "hcss_hash")
	public String getHcssHash() {
		return this.hcssHash;
	}

	public void setHcssHash(String hcssHash) {
		this.hcssHash = hcssHash;
	}

	@Column(name = "hcss_class_path", length = 512)
	public String getHcssClassPath() {
		return this.hcssClassPath;
	}

	public void setHcssClassPath(String hcssClassPath) {
		this.hcssClassPath = hcssClassPath;
	}

	@Column(name = "spg_id", length = 25)
	public String getSpgId() {
		return this.spgId;
	}

	public void setSpgId(String spgId) {
		this.spgId = spgId;
	}

	// The wrapper Boolean keeps a null column distinct from false.
	@Column(name = "is_max_hcss_track_version")
	public Boolean getIsMaxHcssTrackVersion() {
		return this.isMaxHcssTrackVersion;
	}

	public void setIsMaxHcssTrackVersion(Boolean isMaxHcssTrackVersion) {
		this.isMaxHcssTrackVersion = isMaxHcssTrackVersion;
	}

	@Column(name = "partition", length = 40)
	public String getPartition() {
		return this.partition;
	}

	public void setPartition(String partition) {
		this.partition = partition;
	}

	@Column(name = "location", length = 300)
	public String getLocation() {
		return this.location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	// ObservationProduct's product property owns this link, so changes to this set are not
	// persisted from this side.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "product")
	public Set<ObservationProduct> getObservationProducts() {
		return this.observationProducts;
	}

	public void setObservationProducts(
			Set<ObservationProduct> observationProducts) {
		this.observationProducts = observationProducts;
	}

	// The foreign key lives on ExtendedProductMetadata's product property. This side only reads
	// it, lazily, inside an open session.
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "product")
	public ExtendedProductMetadata getExtendedProductMetadata() {
		return this.extendedProductMetadata;
	}

	public void setExtendedProductMetadata(
			ExtendedProductMetadata extendedProductMetadata) {
		this.extendedProductMetadata = extendedProductMetadata;
	}

}
